package unnamed

/** The map kinds the user picks from (Google, 2GIS, OSM, Google hybrid) are the map providers. */
typealias MapType = MapProvider

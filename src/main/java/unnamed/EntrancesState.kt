package unnamed

/** The entrances the entrance screen lists. */
class EntrancesState(@JvmField val entrances: List<Entrance>)

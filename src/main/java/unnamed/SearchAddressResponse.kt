/*
 * Gson model of a nested geocoder JSON answer, walked from the root by calling a() at each level
 * down to Address.a(), the list of components. Single-object levels use requireNotNull, so a
 * missing object throws IllegalArgumentException whose message is the JSON key. The two list
 * levels, featureMember and Components, return an empty list instead.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The Yandex geocoder's answer (format=json): response, GeoObjectCollection, featureMember[],
 * GeoObject, metaDataProperty, GeocoderMetaData, Address, Components[] {kind, name}. Each level
 * is read by a() (a component's kind by a(), its name by b()); a missing level throws.
 */
class SearchAddressResponse(@SerializedName("response") private val response: Response?) {
    /**
     * Example: a body without "response" leaves this field null, and this call throws with the
     * message "response".
     */
    fun a(): Response = requireNotNull(response) { "response" }

    class Response(@SerializedName("GeoObjectCollection") private val collection: GeoObjectCollection?) {
        fun a(): GeoObjectCollection = requireNotNull(collection) { "GeoObjectCollection" }
    }

    class GeoObjectCollection(@SerializedName("featureMember") private val featureMember: List<FeatureMember>?) {
        /**
         * A null list becomes an empty one, so callers loop over no members rather than failing.
         */
        fun a(): List<FeatureMember> = featureMember.orEmpty()
    }

    class FeatureMember(@SerializedName("GeoObject") private val geoObject: GeoObject?) {
        fun a(): GeoObject = requireNotNull(geoObject) { "GeoObject" }
    }

    class GeoObject(@SerializedName("metaDataProperty") private val metaDataProperty: MetaDataProperty?) {
        fun a(): MetaDataProperty = requireNotNull(metaDataProperty) { "metaDataProperty" }
    }

    class MetaDataProperty(@SerializedName("GeocoderMetaData") private val geocoderMetaData: GeocoderMetaData?) {
        fun a(): GeocoderMetaData = requireNotNull(geocoderMetaData) { "GeocoderMetaData" }
    }

    class GeocoderMetaData(@SerializedName("Address") private val address: Address?) {
        fun a(): Address = requireNotNull(address) { "Address" }
    }

    class Address(@SerializedName("Components") private val components: List<Component>?) {
        fun a(): List<Component> = components.orEmpty()
    }

    class Component(
        @SerializedName("kind") private val kind: String?,
        @SerializedName("name") private val name: String?
    ) {
        /**
         * A null kind or name reads as an empty string, so a component never yields null.
         */
        fun a(): String = kind.orEmpty()

        fun b(): String = name.orEmpty()
    }
}

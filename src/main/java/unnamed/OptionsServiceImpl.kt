/*
 * Loads options once and keeps them in memory until a forced fetch or clear(). Each call returns a
 * new list, but its items are the cached objects, and their selected flags are reset.
 */
package unnamed

class OptionsServiceImpl : OptionsService {
    private var cachedOptions: List<OptionItem>? = null

    override suspend fun fetchOptions(force: Boolean): List<OptionItem> {
        var options: List<OptionItem> = ArrayList()
        // An empty response caches an empty list, not null, so only force or clear() leads to a
        // refetch.
        if (cachedOptions == null || force) {
            val response = OptionsClient.create().loadOptions()
            options = ArrayList()
            for (dto in response) {
                // Entries without an id or a name are skipped, and a missing description becomes
                // an empty string.
                if (dto.id == null || dto.name == null) continue
                options.add(
                    OptionItem(
                        dto.id!!,
                        dto.name!!,
                        dto.description ?: "",
                        ResourcesManager.isTrue(dto.active),
                        false
                    )
                )
            }
            cachedOptions = options
        }

        // This is a shallow copy, so resetting selected below also changes the cached items.
        options = ArrayList(cachedOptions!!)
        // Reset the selection of every returned option
        for (o in options) {
            if (o.selected) {
                o.selected = false
            }
        }

        return options
    }

    override fun clear() {
        cachedOptions = null
    }
}

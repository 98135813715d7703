package unnamed

import com.google.gson.annotations.SerializedName

/** A help topic from the server; parent_id -1 marks a top-level one, description "nodesc" a branch. */
data class HelpProblemModel(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("parent_id") val parentId: Int,
    @SerializedName("description") val description: String,
    @SerializedName("category") val category: HelpItem.Category
) {
    fun toHelpItem(): HelpItem = HelpItem(id, title, parentId, description, category)
}

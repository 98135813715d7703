/*
 * Describes a selectable car class with its image, optional firm and service ids, and options.
 * Equality and hashing use only optionId, so two instances with different names but the same
 * optionId are equal and collapse to one entry in sets or map keys.
 */
package unnamed

import android.graphics.drawable.Drawable

data class CarClass(
    val optionId: Int,
    val name: String,
    val description: String,
    val image: Drawable?,
    val firmId: Int?,
    val serviceId: Int?,
    val options: List<Option>
) {
    // A car class is identified by its option id alone
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is CarClass -> false
        else -> optionId == other.optionId
    }

    override fun hashCode() = optionId

    data class Option(
        val id: String,
        val isRequired: Boolean,
        val orderButtonText: String?,
        val type: OptionType
    ) {
        sealed class OptionType {
            data class Counter(
                val title: String,
                val subtitle: String,
                val minValue: Int,
                val maxValue: Int
            ) : OptionType()
        }
    }
}

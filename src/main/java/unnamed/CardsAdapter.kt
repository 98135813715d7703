package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.lornevex.textviewrichdrawable.TextViewRichDrawable
import telsanix.global_sev.R

/**
 * The payment sheet's saved cards: each card's number, checked while it is the selected method
 * ([selectedMethod]'s value when the row is bound). A tap on a row selects the card, a tap on its
 * settings button opens the card's actions; both by the card's position in [cards].
 */
class CardsAdapter(
    private val cards: List<CreditCard?>,
    private val listener: Listener,
    private val selectedMethod: LiveData<PaymentMethod>
) : RecyclerView.Adapter<CardsAdapter.Holder>() {

    interface Listener {
        fun onCardSelected(index: Int)

        fun openCardSettings(cardIndex: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val number = view.findViewById<View>(R.id.payment_card_number) as TextViewRichDrawable
        val settings: View = view.findViewById(R.id.payment_card_settings)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.payment_card_item, parent, false))

    override fun getItemCount() = cards.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = cards[position]
        holder.number.text = card?.number.orEmpty()
        holder.number.setDrawableEndVectorId(
            if (card != null && selectedMethod.value == card) R.drawable.ic_check else 0)
        holder.number.setOnClickListener {
            val at = holder.adapterPosition
            if (at != RecyclerView.NO_POSITION) listener.onCardSelected(at)
        }
        holder.settings.setOnClickListener {
            val at = holder.adapterPosition
            if (at != RecyclerView.NO_POSITION) listener.openCardSettings(at)
        }
    }
}

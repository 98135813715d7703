package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import telsanix.global_sev.R;

/**
 * Shows one row per HelpItem, using its text. The list is kept as passed in, and a click on a row
 * calls the listener.
 */
public final class OrderProblemsAdapter extends RecyclerView.e {
	public final List<HelpItem> problems;
	public final n82<Integer, t62> listener;

	/**
	 * Both arguments are checked before the superclass constructor and before anything is stored.
	 */
	public OrderProblemsAdapter(List<HelpItem> listOfProblems, n82<? super Integer, t62> listener) {
		j92.e(listOfProblems, "listOfProblems");
		j92.e(listener, "listener");
		super();
		this.problems = listOfProblems;
		this.listener = (n82<Integer, t62>) listener;
	}

	@Override
	public int a() {
		return this.problems.size();
	}

	@Override
	public void f(RecyclerView.b0 holder, int i) {
		// Every holder comes from h, so the cast to OrderProblemViewHolder always holds here.
		OrderProblemsAdapter.OrderProblemViewHolder orderProblemsHolder = (OrderProblemViewHolder) holder;
		j92.e(orderProblemsHolder, "orderProblemsHolder");
		TextView problemText = orderProblemsHolder.problemText;
		problemText.setText(this.problems.get(i).text);
	}

	@Override
	public RecyclerView.b0 h(ViewGroup viewGroup, int i) {
		j92.e(viewGroup, "viewGroup");
		// attachToRoot is false because RecyclerView attaches holder views itself.
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_view_order_problems_item, viewGroup, false);
		j92.d(view, "v");
		return new OrderProblemViewHolder(view, this.listener);
	}

	public final class OrderProblemViewHolder extends RecyclerView.b0 {
		public final TextView problemText;

		public OrderProblemViewHolder(View itemView, final n82<? super Integer, t62> listener) {
			j92.e(itemView, "itemView");
			j92.e(listener, "listener");
			super(itemView);
			TextView textView = (TextView) itemView.findViewById(R.id.order_problem_text);
			j92.d(textView, "itemView.order_problem_text");
			this.problemText = textView;
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View view) {
					listener.E(OrderProblemViewHolder.this.f());
				}
			});
		}


	}
}

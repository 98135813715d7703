/*
 * RecyclerView adapter over a fixed list of HelpItem. Each row is inflated from
 * recycler_view_order_problems_item, shows the item's title, and reports a tap to the listener as
 * the row's adapter position. The list is held by reference, so its owner must call a notify
 * method after changing it before the rows update.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import telsanix.global_sev.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OrderProblemsAdapter extends RecyclerView.Adapter {
	public final List<HelpItem> problems;
	public final Function1<Integer, Unit> listener;

	public OrderProblemsAdapter(List<HelpItem> listOfProblems, Function1<? super Integer, Unit> listener) {
		super();
		Intrinsics.checkNotNullParameter(listOfProblems, "listOfProblems");
		Intrinsics.checkNotNullParameter(listener, "listener");
		this.problems = listOfProblems;
		this.listener = (Function1<Integer, Unit>) listener;
	}

	@Override
	public int getItemCount() {
		return this.problems.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		// Holders are made by onCreateViewHolder below, so the cast matches.
		OrderProblemsAdapter.OrderProblemViewHolder orderProblemsHolder = (OrderProblemViewHolder) holder;
		Intrinsics.checkNotNullParameter(orderProblemsHolder, "orderProblemsHolder");
		TextView problemText = orderProblemsHolder.problemText;
		problemText.setText(this.problems.get(i).title);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
		// attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
		// view itself.
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_view_order_problems_item, viewGroup, false);
		Intrinsics.checkNotNullExpressionValue(view, "v");
		return new OrderProblemViewHolder(view, this.listener);
	}

	public final class OrderProblemViewHolder extends RecyclerView.ViewHolder {
		public final TextView problemText;

		public OrderProblemViewHolder(View itemView, final Function1<? super Integer, Unit> listener) {
			super(itemView);
			Intrinsics.checkNotNullParameter(itemView, "itemView");
			Intrinsics.checkNotNullParameter(listener, "listener");
			TextView textView = (TextView) itemView.findViewById(R.id.order_problem_text);
			Intrinsics.checkNotNullExpressionValue(textView, "itemView.order_problem_text");
			this.problemText = textView;
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View view) {
					// The position is read at tap time, so it follows moves. It can be
					// RecyclerView.NO_POSITION (-1) while the holder is being removed, and the
					// listener gets that value unchecked.
					listener.invoke(OrderProblemViewHolder.this.getAdapterPosition());
				}
			});
		}


	}
}

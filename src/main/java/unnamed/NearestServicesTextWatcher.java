/*
 * Pushes the filter field's text into the view model's query after each edit; the other two
 * callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.jvm.internal.Intrinsics;

public final class NearestServicesTextWatcher implements TextWatcher {
	public final NearestServicesViewModel viewModel;

	@Override
	public void afterTextChanged(Editable editable) {
	    // A null Editable is ignored. Otherwise the whole text replaces the query, not just the
	    // edited range.
	    if (editable != null) {
		NearestServicesViewModel viewModel = this.viewModel;
		Intrinsics.checkNotNullParameter(editable, "query");
		viewModel.query.setValue(editable.toString());
	    }
	}

	@Override
	public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence sequence, int start, int before, int count) {
	}

	public NearestServicesTextWatcher(NearestServicesViewModel viewModel) {
	    this.viewModel = viewModel;
	}
}

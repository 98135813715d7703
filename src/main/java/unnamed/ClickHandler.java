/*
 * One click listener shared by several controls, with kind choosing the action on the target
 * fragment. Kinds 0 to 4 go back, zoom the map in, zoom it out, toggle the form type and save the
 * address.
 */
package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class ClickHandler implements View.OnClickListener {
	public final Object target;
	public final int kind;

	public ClickHandler(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: {
				ComponentActivity activity = ((CustomAddressFragment) target).getActivity();
				if (activity != null) {
					activity.onBackPressed();
				}
				break;
			}
			case 1: {
				((CustomAddressFragment) target).eventBus.post(new MapAction.ChangeZoom(MapAction.ZoomOperation.Add));
				break;
			}
			case 2: {
				((CustomAddressFragment) target).eventBus.post(new MapAction.ChangeZoom(MapAction.ZoomOperation.Substract));
				break;
			}
			case 3: {
				// The current form is restored into the view model before toggling, so the typed
				// values survive the change of form type.
				CustomAddressFragment.obtainViewModel(((CustomAddressFragment) target)).dispatch(new ClientCustomAddressViewModel.FormAction.RestoreForm(((CustomAddressFragment) target).readAddressForm()));
				CustomAddressFragment.obtainViewModel(((CustomAddressFragment) target)).dispatch(ClientCustomAddressViewModel.FormAction.ToggleFormType.INSTANCE);
				break;
			}
			case 4: {
				// Saves the form exactly as it reads at click time.
				CustomAddressFragment.obtainViewModel(((CustomAddressFragment) target)).dispatch(new ClientCustomAddressViewModel.FormAction.SaveAddress(((CustomAddressFragment) target).readAddressForm()));
				break;
			}
			default:
				{
					throw null;
				}
		}
	}
}

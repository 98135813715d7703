package unnamed;

import androidx.lifecycle.Observer;

import kotlin.Pair;

/** The custom address screen's map settled: the address at its new centre fills the form. */
public final class CameraPositionObserver<T> implements Observer<Pair<Coords, Float>> {
    public final CustomAddressFragment fragment;

    public CameraPositionObserver(CustomAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Pair<Coords, Float> position) {
        if (position != null) {
            CustomAddressFragment.obtainViewModel(fragment).dispatch(new ClientCustomAddressViewModel.FormAction.ChangeCoords(position.getFirst()));
        }
    }
}

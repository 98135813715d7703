/*
 * Shares the activity-scoped HelpViewModel with the other help screens and binds two of its
 * LiveData streams to this view: the item list fills the body text and the title fills the
 * toolbar. The toolbar's navigation button goes back through the activity's own back handling.
 * Both observers are tied to the view's lifecycle.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import telsanix.global_sev.R;

/**
 * One help problem (HelpNavigation.ERROR): its title in the toolbar and its text, from the
 * activity's HelpViewModel (a step of one item, which HelpFragment leaves alone).
 */
public final class ErrorFragment extends Fragment {
    public HelpViewModel helpViewModel;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Keyed on the activity, so every fragment in it gets the same instance; requireActivity
        // throws if the fragment is not attached.
        helpViewModel = new ViewModelProvider(requireActivity()).get(HelpViewModel.class);
        return layoutInflater.inflate(R.layout.fragment_help_problem, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Any click listener makes the root clickable, so touches on it are consumed here rather
        // than reaching views behind it.
        view.setOnClickListener(NoOpClickListener.INSTANCE);
        Toolbar toolbar = view.findViewById(R.id.help_problem_toolbar);
        TextView text = view.findViewById(R.id.help_problem_text);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is null once the fragment is detached; the tap then does nothing.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        // getViewLifecycleOwner removes this observer when the view is destroyed, so a recreated
        // view does not collect duplicate observers.
        helpViewModel.items.observe(getViewLifecycleOwner(), new Observer<List<HelpItem>>() {
            @Override
            public void onChanged(List<HelpItem> list) {
                // Only a one-item list is shown; null, empty or longer lists, e.g. three items,
                // leave the text as it was.
                if (list != null && list.size() == 1) {
                    text.setText(list.get(0).description);
                }
            }
        });
        helpViewModel.title.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String title) {
                toolbar.setTitle(title);
            }
        });
    }
}

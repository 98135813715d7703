package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a help topic (OrderProblemsAdapter): the fragment's view model opens that topic.
 */
public final class ProblemClickListener implements Function1<Integer, Unit> {
    public final HelpFragment fragment;

    public ProblemClickListener(HelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer position) {
        HelpViewModel helpViewModel = fragment.helpViewModel;
        if (helpViewModel != null) {
            helpViewModel.select(position);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Fragment that shows one news item: its HTML body in a WebView, its title in the toolbar and its
 * date reformatted under it. Data comes from a SecondaryFeaturesViewModel scoped to the host
 * activity, through three LiveData streams: loading, error and newsBody. onResume fetches the view
 * model, sets up the toolbar and root view, and registers the observers once per view lifecycle
 * owner. observedOwner records that owner and onDestroyView clears it. findViewByIdCached stores
 * view lookups in viewCache, which onDestroyView empties so views of a destroyed layout are not
 * reused. retry asks the view model's newsInteractor to reload.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

import telsanix.global_sev.R;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.jdk8.Jdk8Methods;

public final class NewsBodyFragment extends Fragment implements Retryable {
    /**
     * Set on each onResume; until the first one, retry throws an uninitialized-property exception.
     */
    public SecondaryFeaturesViewModel viewModel;
    /**
     * The ResourcesManager singleton taken at construction, used here to resolve string resources.
     */
    public final ResourcesManager appServices;
    /**
     * Created lazily and keyed by view id; a null result is stored but reads back as null, so that
     * id is looked up again next time.
     */
    public HashMap viewCache;
    /**
     * The view lifecycle owner that already has observers; null means none are registered for the
     * current view.
     */
    private LifecycleOwner observedOwner;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.observedOwner = null;
        // Cached views belong to the view being destroyed, so they must not be returned for a
        // later view.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View findViewByIdCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // Before the layout exists or after it is destroyed there is no root, so null is returned
        // and nothing is cached.
        View view2 = this.getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void retry() {
        // Needs onResume to have run first, because that is where viewModel is assigned.
        SecondaryFeaturesViewModel secondaryFeaturesViewModel = this.viewModel;
        if (secondaryFeaturesViewModel != null) {
            secondaryFeaturesViewModel.newsInteractor.reload();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    public NewsBodyFragment() {
        // Passing the layout id lets Fragment inflate the layout itself, so no onCreateView
        // override is needed.
        super(R.layout.layout_news_body_fragment);
        // triggers class initialization of ResourceProvider
        int initTrigger = ResourcesManager.initTrigger;
        // ResourcesManager.instance must be set before this fragment is built, or construction
        // throws.
        ResourcesManager instance = ResourcesManager.instance;
        if (instance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        appServices = instance;
    }

    @Override
    public void onResume() {
        SecondaryFeaturesViewModel secondaryFeaturesViewModel;
        super.onResume();
        final FragmentActivity activity = this.getActivity();
        // Without a host activity nothing is wired up, and the toolbar and observers stay
        // untouched until a later onResume.
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            // Keying the provider on the activity gives every fragment of that activity the same
            // SecondaryFeaturesViewModel instance.
            ViewModel model = new ViewModelProvider(activity).get(SecondaryFeaturesViewModel.class);
            Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(act)[S\u2026resViewModel::class.java]");
            this.viewModel = (SecondaryFeaturesViewModel) model;
            View view = this.getView();
            if (view != null) {
                // Giving the root a click listener makes it clickable, so taps on empty areas are
                // taken here and not passed to views beneath this fragment.
                view.setOnClickListener(NoOpClickListener.INSTANCE);
            }
            ((Toolbar) findViewByIdCached(R.id.news_body_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The toolbar's navigation icon acts like the system back button of the host
                    // activity.
                    ComponentActivity hostActivity = NewsBodyFragment.this.getActivity();
                    if (hostActivity != null) {
                        hostActivity.onBackPressed();
                    }
                }
            });
            // Observers live as long as the view, so they are registered once per view.
            if (this.getViewLifecycleOwner() == this.observedOwner) {
                return;
            }
            // Storing the owner before registering makes the check above return early on later
            // onResume calls for the same view.
            this.observedOwner = this.getViewLifecycleOwner();
            secondaryFeaturesViewModel = this.viewModel;
            if (secondaryFeaturesViewModel != null) {
                // While loading is true, the progress bar shows and the toolbar reads the loading
                // text; when false only the bar hides, and the title is left for the body observer
                // to set.
                secondaryFeaturesViewModel.loading.observe(this.getViewLifecycleOwner(), new Observer() {
                    @Override
                    public void onChanged(Object obj) {
                        Boolean it = (Boolean) obj;
                        ProgressBar newsBodyProgress = (ProgressBar) NewsBodyFragment.this.findViewByIdCached(R.id.news_body_progress);
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        ResourcesManager.setVisibleOrGone(newsBodyProgress, it);
                        if (it) {
                            Toolbar newsBodyToolbar = (Toolbar) NewsBodyFragment.this.findViewByIdCached(R.id.news_body_toolbar);
                            Intrinsics.checkNotNullExpressionValue(newsBodyToolbar, "news_body_toolbar");
                            newsBodyToolbar.setTitle(NewsBodyFragment.this.appServices.getString(R.string.loading));
                        }
                    }
                });
                secondaryFeaturesViewModel = this.viewModel;
                if (secondaryFeaturesViewModel != null) {
                    // Only CONNECTION_ERROR and UNEXPECTED_ERROR produce a short toast (duration
                    // 0); any other value, null included, is ignored.
                    secondaryFeaturesViewModel.error.observe(this.getViewLifecycleOwner(), new Observer() {
                        @Override
                        public void onChanged(Object obj) {
                            IError authError = (IError) obj;
                            if (authError == ErrorKind.CONNECTION_ERROR) {
                                Toast.makeText(activity, NewsBodyFragment.this.appServices.getString(R.string.error_no_internet_connection), 0).show();
                            } else if (authError == ErrorKind.UNEXPECTED_ERROR) {
                                Toast.makeText(activity, NewsBodyFragment.this.appServices.getString(R.string.error_got_unexpected_error), 0).show();
                            }
                        }
                    });
                    secondaryFeaturesViewModel = this.viewModel;
                    if (secondaryFeaturesViewModel != null) {
                        // A null NewsBody is ignored; each non-null one builds a new WebView and
                        // adds it to news_body_parent.
                        secondaryFeaturesViewModel.newsBody.observe(this.getViewLifecycleOwner(), new Observer() {
                            @Override
                            public void onChanged(Object obj) {
                                NewsBody it = (NewsBody) obj;
                                LocalDateTime localDateTime = null;
                                if (it != null) {
                                    try {
                                        Context context = NewsBodyFragment.this.requireContext();
                                        WebView wb = new WebView(context);
                                        // -1 for width and height is MATCH_PARENT.
                                        ResourcesManager.applyLayoutParams(wb, -1, -1);
                                        Intrinsics.checkNotNullParameter(wb, "$this$setMargin");
                                        // The margins are set straight on the layout params, so 8
                                        // is raw pixels on every side.
                                        ViewGroup.MarginLayoutParams marginLayoutParams = ResourcesManager.getMarginLayoutParamsOrUpgrade(wb);
                                        marginLayoutParams.bottomMargin = 8;
                                        marginLayoutParams.topMargin = 8;
                                        marginLayoutParams.leftMargin = 8;
                                        marginLayoutParams.rightMargin = 8;
                                        wb.setLayoutParams(marginLayoutParams);
                                        Context requireContext = NewsBodyFragment.this.requireContext();
                                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                        WebCallback webCallback = new WebCallback(this);
                                        wb.setWebViewClient(new NewsWebViewClient(requireContext, webCallback));
                                        WebSettings settings = wb.getSettings();
                                        Intrinsics.checkNotNullExpressionValue(settings, "wb.settings");
                                        settings.setDefaultTextEncodingName("utf-8");
                                        // The page background matches the app's light background
                                        // color, resolved against the activity.
                                        wb.setBackgroundColor(ResourcesManager.getColorCompat(activity, R.color.colorLightBackground));
                                        String content = it.getContent();
                                        // A missing body gives an empty page rather than a crash.
                                        if (content == null) {
                                            content = "";
                                        }
                                        byte[] bytes = content.getBytes(Charsets.UTF_8);
                                        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                                        // Base64-encoding the UTF-8 bytes keeps characters such as
                                        // % and # in the HTML from being read as URL escapes by
                                        // loadData.
                                        wb.loadData(Base64.encodeToString(bytes, 0), "text/html; charset=utf-8", "base64");
                                        ((LinearLayout) NewsBodyFragment.this.findViewByIdCached(R.id.news_body_parent)).addView(wb);
                                    } catch (Exception e) {
                                        // If the WebView can't be built or loaded, a centered text
                                        // view with an error message takes its place in the same
                                        // parent.
                                        e.printStackTrace();
                                        ContextThemeWrapper ctw = new ContextThemeWrapper(NewsBodyFragment.this.getContext(), R.style.TextViewStyle);
                                        TextView errorTv = new TextView(ctw);
                                        errorTv.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                                        // 17 is Gravity.CENTER.
                                        errorTv.setGravity(17);
                                        ResourcesManager.applyLayoutParams(errorTv, -2, -2);
                                        errorTv.setText("Fail to load WebView");
                                        ((LinearLayout) NewsBodyFragment.this.findViewByIdCached(R.id.news_body_parent)).addView(errorTv);
                                    }
                                    // The title is set whichever view was added above.
                                    Toolbar newsBodyToolbar = (Toolbar) NewsBodyFragment.this.findViewByIdCached(R.id.news_body_toolbar);
                                    Intrinsics.checkNotNullExpressionValue(newsBodyToolbar, "news_body_toolbar");
                                    newsBodyToolbar.setTitle(it.getTitle());
                                    String date = it.getDate();
                                    if (date == null) {
                                        date = "";
                                    }
                                    // Expected input shape: a one- or two-digit month and day (M,
                                    // d) separated by dots after the year, then a 24-hour time
                                    // with two-digit hour and minute.
                                    String str = "yyyy.M.d HH:mm";
                                    Intrinsics.checkNotNullParameter(date, "from");
                                    Intrinsics.checkNotNullParameter(str, "withPattern");
                                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern(str);
                                    Intrinsics.checkNotNullExpressionValue(formatter, "DateTimeFormatter.ofPattern(withPattern)");
                                    try {
                                        LocalDateTime companion = LocalDateTime.MIN;
                                        Jdk8Methods.requireNonNull(formatter, "formatter");
                                        // A blank or mismatched date makes parse throw; the
                                        // exception is swallowed and localDateTime stays null.
                                        localDateTime = formatter.parse(date, LocalDateTime.FROM);
                                    } catch (Exception ignored) {
                                    }
                                    TextView newsBodyDate = (TextView) NewsBodyFragment.this.findViewByIdCached(R.id.news_body_date);
                                    Intrinsics.checkNotNullExpressionValue(newsBodyDate, "news_body_date");
                                    boolean z = localDateTime != null;
                                    // The date view is visible only when parsing worked.
                                    ResourcesManager.setVisible(newsBodyDate, z);
                                    if (localDateTime != null) {
                                        TextView newsBodyDate2 = (TextView) NewsBodyFragment.this.findViewByIdCached(R.id.news_body_date);
                                        Intrinsics.checkNotNullExpressionValue(newsBodyDate2, "news_body_date");
                                        // Output is day, full month name and time; the month name
                                        // follows the default locale that ofPattern uses.
                                        String str2 = "dd MMMM, HH:mm";
                                        Intrinsics.checkNotNullParameter(localDateTime, "from");
                                        Intrinsics.checkNotNullParameter(str2, "withPattern");
                                        DateTimeFormatter displayFormatter = DateTimeFormatter.ofPattern(str2);
                                        Intrinsics.checkNotNullExpressionValue(displayFormatter, "DateTimeFormatter.ofPattern(withPattern)");
                                        Jdk8Methods.requireNonNull(displayFormatter, "formatter");
                                        String formatted = displayFormatter.format(localDateTime);
                                        Intrinsics.checkNotNullExpressionValue(formatted, "from.format(formatter)");
                                        newsBodyDate2.setText(formatted);
                                    }
                                }
                            }
                        });
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
}

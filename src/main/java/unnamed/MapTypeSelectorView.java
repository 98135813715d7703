package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The card on the map where the user picks the kind of map. */
public interface MapTypeSelectorView {
    void setMapTypes(List<? extends MapProvider> types);

    void setOnSelectListener(Function1<? super MapProvider, Unit> onSelectListener);

    void show();

    void hide();

    boolean isVisible();
}

/*
 * Carries the full generic list type Gson needs for search orders.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SearcherListToken extends TypeToken<List<? extends SettingsApiModel.InitServiceSearchOrder>> {
}

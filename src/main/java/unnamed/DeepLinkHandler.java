/*
 * Turns incoming deep-link URIs into pending Route objects held in a static SparseArray until they
 * are consumed. openUri accepts only the listed schemes and dispatches on host. "order" with all
 * four coordinates and client_id 2gis stores a TwoGisCalcOrder under key -1, and "showNews" with
 * an integer newsId stores a NewsOpen under key -2. find reads a pending route by key, and
 * navigate clears the slot for the route's kind, so a route stays pending until navigate is called
 * with it. Each key holds at most one route.
 */
package unnamed;

import android.net.Uri;
import android.util.SparseArray;

import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeepLinkHandler implements MainRouter {
    public static final DeepLinkHandler INSTANCE = new DeepLinkHandler();
    public static final SparseArray<Route> pendingData = new SparseArray<>();
    public static List<String> allowedSchemes = CollectionsKt.listOf(new String[]{"tulpar", "telsanix-client"});

    @Override
    public void openUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        String scheme = uri.getScheme();
        // A URI without a scheme is checked as an empty string. The match is exact, so a scheme in
        // different letter case is rejected and only logged.
        if (scheme == null) {
            scheme = "";
        }
        if (!allowedSchemes.contains(scheme)) {
            LogUtil.log$default(LogUtil.INSTANCE, "Uri with scheme " + scheme + " can not be handled", null, 2);
            return;
        }
        String host = uri.getHost();
        if (host != null) {
            int hashCode = host.hashCode();
            // Matches the host by String.hashCode and then confirms it with equals, with each hash
            // constant paired to the equals check that follows. Any other host returns without
            // storing anything.
            if (hashCode != -339012752) {
                if (hashCode != 106006350 || !host.equals("order")) {
                    return;
                }
                String startLatitude = uri.getQueryParameter("start_latitude");
                String startLongitude = uri.getQueryParameter("start_longitude");
                String endLatitude = uri.getQueryParameter("end_latitude");
                String endLongitude = uri.getQueryParameter("end_longitude");
                String firmIdParam = uri.getQueryParameter("firm_id");
                if (firmIdParam == null) {
                    firmIdParam = "";
                }
                Integer parsedFirmId = StringsKt.toIntOrNull(firmIdParam);
                // -100 marks a missing or unparsable id
                int firmId = parsedFirmId != null ? parsedFirmId : -100;
                String serviceIdParam = uri.getQueryParameter("service_id");
                if (serviceIdParam == null) {
                    serviceIdParam = "";
                }
                Integer parsedServiceId = StringsKt.toIntOrNull(serviceIdParam);
                int serviceId = parsedServiceId != null ? parsedServiceId : -100;
                // All four coordinate strings must be present, while firm_id and service_id are
                // optional.
                if (startLatitude == null || startLongitude == null || endLatitude == null || endLongitude == null) {
                    return;
                }
                // A link with any other client_id passes every earlier check but stores nothing.
                if (Intrinsics.areEqual(uri.getQueryParameter("client_id"), "2gis")) {
                    SparseArray<Route> sparseArray = pendingData;
                    Double startLat = ResourcesManager.orZero(StringsKt.toDoubleOrNull(startLatitude));
                    Double startLon = ResourcesManager.orZero(StringsKt.toDoubleOrNull(startLongitude));
                    Pair<Double, Double> start = new Pair<>(startLat, startLon);
                    Double endLat = ResourcesManager.orZero(StringsKt.toDoubleOrNull(endLatitude));
                    Double endLon = ResourcesManager.orZero(StringsKt.toDoubleOrNull(endLongitude));
                    Pair<Double, Double> end = new Pair<>(endLat, endLon);
                    // -100 turns back into null, so a link that carries firm_id=-100 or
                    // service_id=-100 is treated as having no id.
                    Integer firm = firmId == -100 ? null : Integer.valueOf(firmId);
                    Integer service = serviceId != -100 ? Integer.valueOf(serviceId) : null;
                    // append on an existing key replaces its value, so only the latest order link
                    // is kept.
                    sparseArray.append(-1, new Route.TwoGisCalcOrder(start, end, firm, service));
                }
            } else if (host.equals("showNews")) {
                String newsIdParam = uri.getQueryParameter("newsId");
                Integer newsId = newsIdParam != null ? StringsKt.toIntOrNull(newsIdParam) : null;
                if (newsId == null) {
                    LogUtil.log$default(LogUtil.INSTANCE, "Show news uri must contain newsId parameter. Current uri: " + uri, null, 2);
                    return;
                }
                pendingData.append(-2, new Route.NewsOpen(newsId.intValue()));
            }
        }
    }

    @Override
    public void showMessage(String str) {
        Uri uriOrNull;
        Intrinsics.checkNotNullParameter(str, "string");
        Intrinsics.checkNotNullParameter(str, "$this$toUriOrNull");
        // Any exception from ResourcesManager.toUri is logged and swallowed. A converted URI goes
        // through openUri and faces the same scheme and host rules.
        try {
            uriOrNull = ResourcesManager.toUri(str);
        } catch (Exception e) {
            LogUtil.log$default(LogUtil.INSTANCE, "Can not convert this string: " + str + " to uri. Exception: " + e, null, 2);
            uriOrNull = null;
        }
        if (uriOrNull != null) {
            openUri(uriOrNull);
        }
    }

    @Override
    public <T extends Route> T findRoute(int i) {
        return find(i);
    }

    @Override
    public <T extends Route> T find(int key) {
        Object obj = pendingData.get(key);
        if (!(obj instanceof Route)) {
            obj = null;
        }
        return (T) obj;
    }

    @Override
    public void navigate(Route route) {
        Intrinsics.checkNotNullParameter(route, "data");
        if (route instanceof Route.TwoGisCalcOrder) {
            pendingData.remove(-1);
        } else if (route instanceof Route.NewsOpen) {
            pendingData.remove(-2);
        }
    }
}

package app.resources;

import android.content.Context;
import android.content.res.Resources;

import com.pulseoximeter.pulse.rate.checker.R;

/**
 * A utility class for retrieving the package name associated with a Context.
 * The package name is resolved from a specific string resource
 * (R.string.common_google_play_services_unknown_issue). If the resource is not
 * found, it falls back to Context.getPackageName().
 */
public final class PackageNameResolver {

    /**
     * Resolves the package name of the given Context.
     *
     * @param context The Context from which to extract the package name.
     * @return The determined package name as a String.
     */
    public static String resolvePackageName(Context context) {

        String packageName;

        // Only Resources.NotFoundException is caught; any other exception from the lookup
        // propagates. The resource id is used only to find the package that owns it; the string
        // itself is never read.
        try {
            // Get the package name of the package that holds this string resource.
            packageName = context.getResources()
                    .getResourcePackageName(R.string.common_google_play_services_unknown_issue);

        } catch (Resources.NotFoundException e) {
            // Fall back to the standard method if the resource ID is not found.
            packageName = context.getPackageName();
        }

        return packageName;
    }
}

/*
 * Reacts to a result that lists file names to keep by deleting stored files that fall outside that
 * list.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class StaleFilesCleaner implements ResultListener {
    public final FileStorage storage;

    public StaleFilesCleaner(FileStorage storage) {
        this.storage = storage;
    }

    @Override
    public final void onResult(Object result) {
        FileStorage storage = this.storage;
        List keptNames = (List) result;
        int currentVersion = storage.versionInfo.versionCode();
        // Deletes files that are not in the result list and carry another version.
        for (File file : (ArrayList<File>) (ArrayList) storage.getFiles()) {
            // A file whose version matches the current one survives even when it is unlisted.
            // Because && short-circuits, readVersion runs only for unlisted names.
            if (!keptNames.contains(file.getName()) && FileStorage.readVersion(file, true) != currentVersion) {
                FileStorage.delete(file);
            }
        }
    }
}

/*
 * Opens one chunk of an asset pack session as an input stream. openChunkStream asks the client
 * from the provider for the chunk's file descriptor, waits on the returned task, and wraps a
 * usable descriptor in a stream. A null descriptor, a failed task or an interrupted wait each
 * becomes an AssetPackSessionException carrying the session id.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public final class ChunkReader
{
    public final Provider2<AssetPackServiceClient> service;

    public final InputStream openChunkStream(final int sessionId,
        final String packName,
        final String sliceId,
        final int chunkNumber) {
        // The client is looked up through the provider on each call, and the task is then awaited
        // on the calling thread.
        Task<ParcelFileDescriptor> retrievedFileDescriptor = this.service.get().openChunkFile(sessionId, packName, sliceId, chunkNumber);
        try {
            ParcelFileDescriptor parcelFileDescriptor = Tasks.await(retrievedFileDescriptor);
            if (parcelFileDescriptor != null) {
                if (parcelFileDescriptor.getFileDescriptor() != null) {
                    // AutoCloseInputStream closes the descriptor when the stream is closed, so the
                    // caller owns the returned stream and must close it.
                    return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
                }
            }

            throw new AssetPackSessionException(String.format("Corrupted ParcelFileDescriptor, session %s packName %s sliceId %s, chunkNumber %s", sessionId, packName, sliceId, chunkNumber), sessionId);
        } catch (ExecutionException e) {
            throw new AssetPackSessionException(String.format("Error opening chunk file, session %s packName %s sliceId %s, chunkNumber %s", sessionId, packName, sliceId, chunkNumber), e, sessionId);
        } catch (InterruptedException e) {
            throw new AssetPackSessionException("Extractor was interrupted while waiting for chunk file.", e, sessionId);
        }
    }

    public ChunkReader(Provider2<AssetPackServiceClient> service) {
        this.service = service;
    }
}

/*
 * Receives results from the asset-module service and passes them back into the owning
 * AssetPackService. Most handlers release one of the owner's two managers and then log. The error
 * handler also fails the pending task, and it is the only handler that touches completionSource,
 * so no other callback completes the caller's task.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.AssetPackException;

import java.util.List;

public class AssetPackStateCallback<T> extends AssetModuleCallbackStub {

    public final AssetPackService owner;

    public final TaskSource<T> completionSource;

    /**
     * The byte[], char[] and int[] parameters are never read, so all four constructors store the
     * same two fields and differ only in their signatures.
     */
    public AssetPackStateCallback(AssetPackService owner, TaskSource completionSource, byte[] marker) {
        super();

        this.owner = owner;
        this.completionSource = completionSource;
    }

    public AssetPackStateCallback(AssetPackService owner, TaskSource completionSource, char[] marker) {
        super();

        this.owner = owner;
        this.completionSource = completionSource;
    }

    public AssetPackStateCallback(AssetPackService owner, TaskSource completionSource, int[] marker) {
        super();

        this.owner = owner;
        this.completionSource = completionSource;
    }

    public AssetPackStateCallback(AssetPackService owner, TaskSource completionSource) {
        super();

        this.owner = owner;
        this.completionSource = completionSource;
    }

    @Override
    public void onGetSessionStates(List<Bundle> list) {
        // This handler releases connectionManager; onKeepAlive2 is the only handler that releases
        // keepAliveManager instead.
        this.owner.connectionManager.release();
        AssetPackService.logger.log(4, "onGetSessionStates", new Object[0]);
    }

    @Override
    public void onKeepAlive2(Bundle bundle, Bundle extras) {
        this.owner.keepAliveManager.release();
        AssetPackService.logger.log(4, "onKeepAlive(%b)", new Object[]{bundle.getBoolean("keep_alive")});
    }

    @Override
    public void onError2(Bundle bundle) {
        this.owner.connectionManager.release();
        // Bundle.getInt returns 0 when "error_code" is absent, so the task still fails, with an
        // AssetPackException whose code is 0.
        int errorCode = bundle.getInt("error_code");
        AssetPackService.logger.log(6, "onError(%d)", new Object[]{errorCode});
        this.completionSource.setException(new AssetPackException(errorCode));
    }

    @Override
    public void onGetChunkFileDescriptor(Bundle bundle, Bundle extras) {
        this.owner.connectionManager.release();
        AssetPackService.logger.log(4, "onGetChunkFileDescriptor", new Object[0]);
    }
}

/*
 * Base class for the service side of IAssetModuleService. Its asInterface turns an IBinder into
 * that interface: it returns the in-process object when the binder has one, and otherwise wraps
 * the binder in a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AssetModuleServiceStub
  extends BinderStub
  implements IAssetModuleService
{
  public static IAssetModuleService asInterface(IBinder iBinder)
  {
    // A null binder yields null, not a proxy, so callers must check the result.
    if (iBinder == null) {
      return null;
    }
    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    if ((localInterface instanceof IAssetModuleService)) {
      return (IAssetModuleService)localInterface;
    }
    return new AssetModuleServiceProxy(iBinder);
  }

  protected AssetModuleServiceStub()
  {
    super(null);
  }
}

package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RotateDrawable;

import java.lang.reflect.Field;

public final class DrawableStateClasses {

    public static final Class<?> gradientStateClass;
    public static final Class<?> rotateStateClass;

    static {
        Class[] gradientClasses = GradientDrawable.class.getDeclaredClasses();

        int gradientCount = gradientClasses.length;
        // The labeled block lets break search skip both throws; both final fields are assigned
        // only on that path. Otherwise class initialization fails.
        search:
        {
            for (int gradientIndex = 0; gradientIndex < gradientCount; ++gradientIndex) {
                Class singleClass = gradientClasses[gradientIndex];
                Intrinsics.checkExpressionValueIsNotNull(singleClass, "singleClass");
                if (Intrinsics.areEqual(singleClass.getSimpleName(), "GradientState")) {
                    gradientStateClass = singleClass;

                    Class[] rotateClasses = RotateDrawable.class.getDeclaredClasses();

                    int rotateCount = rotateClasses.length;
                    for (int rotateIndex = 0; rotateIndex < rotateCount; ++rotateIndex) {
                        Class rotateClass = rotateClasses[rotateIndex];
                        Intrinsics.checkExpressionValueIsNotNull(rotateClass, "singleClass");
                        if (Intrinsics.areEqual(rotateClass.getSimpleName(), "RotateState")) {
                            rotateStateClass = rotateClass;
                            break search;
                        }
                    }
                    // Reached only when GradientState was found but RotateState was not.
                    throw new RuntimeException("RotateState could not be found in current RotateDrawable implementation");
                }
            }
            throw new RuntimeException("GradientState could not be found in current GradientDrawable implementation");
        }
    }

    /**
     * Looks only at fields declared directly on the given class, not inherited ones; throws
     * NoSuchFieldException if the name is absent.
     */
    public static final Field getAccessibleField(Class<?> $this$getAccessibleField, String name) throws NoSuchFieldException {
        Field field = $this$getAccessibleField.getDeclaredField(name);
        Intrinsics.checkExpressionValueIsNotNull(field, "field");
        field.setAccessible(true);
        return field;
    }
}

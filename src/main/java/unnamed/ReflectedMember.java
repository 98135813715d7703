/*
 * Thin subclass that passes its six constructor arguments unchanged to BaseReflectedMember and
 * adds no state or behaviour of its own.
 */
package unnamed;

public class ReflectedMember extends BaseReflectedMember {

    public ReflectedMember(int type,
                           Object constructorParams,
                           Class constructorParamTypes,
                           String fieldName,
                           String targetClassName,
                           int isOverrideNeeded) {
        super(type,
                constructorParams,
                constructorParamTypes,
                fieldName,
                targetClassName,
                isOverrideNeeded);
    }
}

/*
 * Builds two lookup tables that turn FieldType and JavaType constants into case numbers for switch
 * statements. Each entry is filled in its own try block that catches NoSuchFieldError, so a
 * constant missing at run time leaves its slot at 0 and class initialization still completes. Each
 * values() call loads its enum before that enum's table is filled.
 */
package unnamed;

public final class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$FieldType;
    public static final int[] $SwitchMap$unnamed$JavaType;

    static {
        FieldType.values();
        // There are 18 slots, and the blocks below write every slot from 0 to 17 exactly once,
        // with the case numbers 1 to 18.
        $SwitchMap$unnamed$FieldType = new int[18];
        try {
            FieldType type = FieldType.DOUBLE;
            $SwitchMap$unnamed$FieldType[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType type = FieldType.FLOAT;
            $SwitchMap$unnamed$FieldType[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType type = FieldType.INT64;
            $SwitchMap$unnamed$FieldType[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType type = FieldType.UINT64;
            $SwitchMap$unnamed$FieldType[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType type = FieldType.INT32;
            $SwitchMap$unnamed$FieldType[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType type = FieldType.FIXED64;
            $SwitchMap$unnamed$FieldType[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType type = FieldType.FIXED32;
            $SwitchMap$unnamed$FieldType[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType type = FieldType.BOOL;
            $SwitchMap$unnamed$FieldType[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // The block order and the slot order differ here: GROUP writes case 9 into slot 9 and
            // MESSAGE writes case 10 into slot 10, while STRING, which comes next, writes case 11
            // into slot 8. A switch that reads slot 8 therefore lands on case 11.
            FieldType type = FieldType.GROUP;
            $SwitchMap$unnamed$FieldType[9] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType type = FieldType.MESSAGE;
            $SwitchMap$unnamed$FieldType[10] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType type = FieldType.STRING;
            $SwitchMap$unnamed$FieldType[8] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType type = FieldType.BYTES;
            $SwitchMap$unnamed$FieldType[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType type = FieldType.UINT32;
            $SwitchMap$unnamed$FieldType[12] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType type = FieldType.SFIXED32;
            $SwitchMap$unnamed$FieldType[14] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType type = FieldType.SFIXED64;
            $SwitchMap$unnamed$FieldType[15] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType type = FieldType.SINT32;
            $SwitchMap$unnamed$FieldType[16] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType type = FieldType.SINT64;
            $SwitchMap$unnamed$FieldType[17] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            FieldType type = FieldType.ENUM;
            // ENUM is filled last with case 18, but its slot is 13, between UINT32's slot 12 and
            // SFIXED32's slot 14.
            $SwitchMap$unnamed$FieldType[13] = 18;
        } catch (NoSuchFieldError e) {}
        JavaType.values();
        // There are 9 slots, filled in order from 0 to 8, so in this table every slot holds its
        // own index plus one (MESSAGE is slot 8, case 9).
        $SwitchMap$unnamed$JavaType = new int[9];
        try {
            JavaType type = JavaType.INT;
            $SwitchMap$unnamed$JavaType[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            JavaType type = JavaType.LONG;
            $SwitchMap$unnamed$JavaType[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            JavaType type = JavaType.FLOAT;
            $SwitchMap$unnamed$JavaType[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            JavaType type = JavaType.DOUBLE;
            $SwitchMap$unnamed$JavaType[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            JavaType type = JavaType.BOOLEAN;
            $SwitchMap$unnamed$JavaType[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            JavaType type = JavaType.STRING;
            $SwitchMap$unnamed$JavaType[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            JavaType type = JavaType.BYTE_STRING;
            $SwitchMap$unnamed$JavaType[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            JavaType type = JavaType.ENUM;
            $SwitchMap$unnamed$JavaType[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            JavaType type = JavaType.MESSAGE;
            $SwitchMap$unnamed$JavaType[8] = 9;
        } catch (NoSuchFieldError e) {}
    }
}

package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for beam-value simple type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="beam-value">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}token">
 *     &lt;enumeration value="begin"/>
 *     &lt;enumeration value="continue"/>
 *     &lt;enumeration value="end"/>
 *     &lt;enumeration value="forward hook"/>
 *     &lt;enumeration value="backward hook"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "beam-value")
@XmlEnum
public enum BeamValue {

    @XmlEnumValue("begin")
    BEGIN("begin"),
    @XmlEnumValue("continue")
    CONTINUE("continue"),
    @XmlEnumValue("end")
    END("end"),
    @XmlEnumValue("forward hook")
    FORWARD_HOOK("forward hook"),
    @XmlEnumValue("backward hook")
    BACKWARD_HOOK("backward hook");
    private final java.lang.String value;

    BeamValue(java.lang.String v) {
        value = v;
    }

    /**
     * Gets the format's text of this value.
     * 
     * @return the enumeration value as written in MusicXML
     */
    public java.lang.String value() {
        return value;
    }

    /**
     * Gets the constant whose format text is the given one.
     * 
     * @param v the text as written in MusicXML
     * @return the matching constant
     * @throws IllegalArgumentException if no constant has that text
     */
    public static BeamValue fromValue(java.lang.String v) {
        for (BeamValue c : BeamValue.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}

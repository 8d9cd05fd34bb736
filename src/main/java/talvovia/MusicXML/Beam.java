package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for beam complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="beam">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.talvovia.com/MusicXML>beam-value">
 *       &lt;attribute name="number" type="{http://www.talvovia.com/MusicXML}beam-level" />
 *       &lt;attribute name="repeater" type="{http://www.talvovia.com/MusicXML}yes-no" />
 *       &lt;attribute name="fan" type="{http://www.talvovia.com/MusicXML}fan" />
 *       &lt;attribute name="color" type="{http://www.talvovia.com/MusicXML}color" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "beam", propOrder = { "value" })
public class Beam {

    @XmlValue
    protected BeamValue value;
    // Stored as a nullable Integer so that an absent attribute can be told apart in the field,
    // even though getNumber hides that difference.
    @XmlAttribute(name = "number")
    protected Integer number;
    @XmlAttribute(name = "repeater")
    protected YesNo repeater;
    @XmlAttribute(name = "fan")
    protected Fan fan;
    @XmlAttribute(name = "color")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected java.lang.String color;

    /**
     * Gets the value of the value property.
     * 
     * @return possible object is {@link BeamValue }
     * 
     */
    public BeamValue getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *            allowed object is {@link BeamValue }
     * 
     */
    public void setValue(BeamValue value) {
        this.value = value;
    }

    /**
     * Gets the value of the number property.
     * 
     * @return the beam number, 1 if unset
     * 
     */
    public int getNumber() {
        // An absent number reads as 1, so callers cannot tell it from an explicit 1. Copying
        // getNumber into setNumber turns an absent attribute into an explicit number="1".
        if (number == null) {
            return  1;
        } else {
            // Auto-unboxed here. This branch is reached only when number is non-null.
            return number;
        }
    }

    /**
     * Sets the value of the number property.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setNumber(Integer value) {
        this.number = value;
    }

    /**
     * Gets the value of the repeater property.
     * 
     * @return possible object is {@link YesNo }
     * 
     */
    public YesNo getRepeater() {
        // Null when the repeater attribute is absent. No default is applied, unlike number.
        return repeater;
    }

    /**
     * Sets the value of the repeater property.
     * 
     * @param value
     *            allowed object is {@link YesNo }
     * 
     */
    public void setRepeater(YesNo value) {
        this.repeater = value;
    }

    /**
     * Gets the value of the fan property.
     * 
     * @return possible object is {@link Fan }
     * 
     */
    public Fan getFan() {
        return fan;
    }

    /**
     * Sets the value of the fan property.
     * 
     * @param value
     *            allowed object is {@link Fan }
     * 
     */
    public void setFan(Fan value) {
        this.fan = value;
    }

    /**
     * Gets the value of the color property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public java.lang.String getColor() {
        return color;
    }

    /**
     * Sets the value of the color property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setColor(java.lang.String value) {
        this.color = value;
    }

}

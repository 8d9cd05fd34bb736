package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for bar-style-color complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="bar-style-color">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.talvovia.com/MusicXML>bar-style">
 *       &lt;attribute name="color" type="{http://www.talvovia.com/MusicXML}color" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bar-style-color", propOrder = { "value" })
public class BarStyleColor {

    // The element's text content binds here, and color is its only attribute.
    @XmlValue
    protected BarStyle value;
    // Trimmed and whitespace-collapsed on reading. Null when absent.
    @XmlAttribute(name = "color")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected java.lang.String color;

    /**
     * Gets the value of the value property.
     * 
     * @return possible object is {@link BarStyle }
     * 
     */
    public BarStyle getValue()
    {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *            allowed object is {@link BarStyle }
     * 
     */
    public void setValue(BarStyle value)
    {
        this.value = value;
    }

    /**
     * Gets the value of the color property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public java.lang.String getColor()
    {
        return color;
    }

    /**
     * Sets the value of the color property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setColor(java.lang.String value)
    {
        this.color = value;
    }

}

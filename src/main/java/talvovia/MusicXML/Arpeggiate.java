package talvovia.MusicXML;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for arpeggiate complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="arpeggiate">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="number" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="direction" type="{http://www.talvovia.com/MusicXML}up-down" />
 *       &lt;attribute name="placement" type="{http://www.talvovia.com/MusicXML}above-below" />
 *       &lt;attribute name="default-x" type="{http://www.talvovia.com/MusicXML}tenths" />
 *       &lt;attribute name="default-y" type="{http://www.talvovia.com/MusicXML}tenths" />
 *       &lt;attribute name="relative-x" type="{http://www.talvovia.com/MusicXML}tenths" />
 *       &lt;attribute name="relative-y" type="{http://www.talvovia.com/MusicXML}tenths" />
 *       &lt;attribute name="color" type="{http://www.talvovia.com/MusicXML}color" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "arpeggiate")
public class Arpeggiate {

    /**
     * Integer rather than int, so a missing number attribute stays null instead of reading as 0.
     */
    @XmlAttribute(name = "number")
    protected Integer number;
    /**
     * Null when the direction attribute is absent.
     */
    @XmlAttribute(name = "direction")
    protected UpDown direction;
    /**
     * Null when the placement attribute is absent.
     */
    @XmlAttribute(name = "placement")
    protected AboveBelow placement;
    /**
     * BigDecimal keeps decimal tenths exactly as written. Null means no position was given.
     */
    @XmlAttribute(name = "default-x")
    protected BigDecimal defaultX;
    @XmlAttribute(name = "default-y")
    protected BigDecimal defaultY;
    @XmlAttribute(name = "relative-x")
    protected BigDecimal relativeX;
    @XmlAttribute(name = "relative-y")
    protected BigDecimal relativeY;
    /**
     * Whitespace is trimmed and collapsed when the value is read.
     */
    @XmlAttribute(name = "color")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected java.lang.String color;

    /**
     * Gets the value of the number property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getNumber() {
        // Returns null when the attribute is absent. Unlike Beam.getNumber, no default is
        // substituted, so unboxing this into an int without a check throws NullPointerException.
        return number;
    }

    /**
     * Sets the value of the number property.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setNumber(Integer value) {
        // Null removes the attribute on the next marshal.
        this.number = value;
    }

    /**
     * Gets the value of the direction property.
     * 
     * @return possible object is {@link UpDown }
     * 
     */
    public UpDown getDirection() {
        return direction;
    }

    /**
     * Sets the value of the direction property.
     * 
     * @param value
     *            allowed object is {@link UpDown }
     * 
     */
    public void setDirection(UpDown value) {
        this.direction = value;
    }

    /**
     * Gets the value of the placement property.
     * 
     * @return possible object is {@link AboveBelow }
     * 
     */
    public AboveBelow getPlacement() {
        return placement;
    }

    /**
     * Sets the value of the placement property.
     * 
     * @param value
     *            allowed object is {@link AboveBelow }
     * 
     */
    public void setPlacement(AboveBelow value) {
        this.placement = value;
    }

    /**
     * Gets the value of the defaultX property.
     * 
     * @return possible object is {@link BigDecimal }
     * 
     */
    public BigDecimal getDefaultX() {
        return defaultX;
    }

    /**
     * Sets the value of the defaultX property.
     * 
     * @param value
     *            allowed object is {@link BigDecimal }
     * 
     */
    public void setDefaultX(BigDecimal value) {
        this.defaultX = value;
    }

    /**
     * Gets the value of the defaultY property.
     * 
     * @return possible object is {@link BigDecimal }
     * 
     */
    public BigDecimal getDefaultY() {
        return defaultY;
    }

    /**
     * Sets the value of the defaultY property.
     * 
     * @param value
     *            allowed object is {@link BigDecimal }
     * 
     */
    public void setDefaultY(BigDecimal value) {
        this.defaultY = value;
    }

    /**
     * Gets the value of the relativeX property.
     * 
     * @return possible object is {@link BigDecimal }
     * 
     */
    public BigDecimal getRelativeX() {
        return relativeX;
    }

    /**
     * Sets the value of the relativeX property.
     * 
     * @param value
     *            allowed object is {@link BigDecimal }
     * 
     */
    public void setRelativeX(BigDecimal value) {
        this.relativeX = value;
    }

    /**
     * Gets the value of the relativeY property.
     * 
     * @return possible object is {@link BigDecimal }
     * 
     */
    public BigDecimal getRelativeY() {
        return relativeY;
    }

    /**
     * Sets the value of the relativeY property.
     * 
     * @param value
     *            allowed object is {@link BigDecimal }
     * 
     */
    public void setRelativeY(BigDecimal value) {
        this.relativeY = value;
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

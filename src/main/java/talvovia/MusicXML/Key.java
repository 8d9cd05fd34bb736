package talvovia.MusicXML;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for key complex type.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="key">
 *   &lt;sequence>
 *     &lt;element name="fifths" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *     &lt;element name="mode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "key", propOrder = { "fifths", "mode" })
public class Key {

    @XmlElement(required = true)
    protected BigInteger fifths;
    protected java.lang.String mode;

    /**
     * Gets the value of the fifths property.
     * 
     * @return possible object is {@link BigInteger }
     */
    public BigInteger getFifths() {
        return this.fifths;
    }

    /**
     * Sets the value of the fifths property.
     * 
     * @param value allowed object is {@link BigInteger }
     */
    public void setFifths(BigInteger value) {
        this.fifths = value;
    }

    /**
     * Gets the value of the mode property.
     * 
     * @return possible object is {@link java.lang.String }
     */
    public java.lang.String getMode() {
        return this.mode;
    }

    /**
     * Sets the value of the mode property.
     * 
     * @param value allowed object is {@link java.lang.String }
     */
    public void setMode(java.lang.String value) {
        this.mode = value;
    }

}

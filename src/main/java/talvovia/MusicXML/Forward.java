package talvovia.MusicXML;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for forward complex type.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="forward">
 *   &lt;sequence>
 *     &lt;element name="duration" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "forward", propOrder = { "duration" })
public class Forward {

    @XmlElement(required = true)
    protected BigDecimal duration;

    /**
     * Gets the value of the duration property.
     * 
     * @return possible object is {@link BigDecimal }
     */
    public BigDecimal getDuration() {
        return this.duration;
    }

    /**
     * Sets the value of the duration property.
     * 
     * @param value allowed object is {@link BigDecimal }
     */
    public void setDuration(BigDecimal value) {
        this.duration = value;
    }

}

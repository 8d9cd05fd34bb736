package talvovia.MusicXML;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for time-modification complex type.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="time-modification">
 *   &lt;sequence>
 *     &lt;element name="actual-notes" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *     &lt;element name="normal-notes" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "time-modification", propOrder = { "actualNotes", "normalNotes" })
public class TimeModification {

    @XmlElement(name = "actual-notes", required = true)
    protected BigInteger actualNotes;
    @XmlElement(name = "normal-notes", required = true)
    protected BigInteger normalNotes;

    /**
     * Sets the value of the actualNotes property.
     * 
     * @param value allowed object is {@link BigInteger }
     */
    public void setActualNotes(BigInteger value) {
        this.actualNotes = value;
    }

    /**
     * Sets the value of the normalNotes property.
     * 
     * @param value allowed object is {@link BigInteger }
     */
    public void setNormalNotes(BigInteger value) {
        this.normalNotes = value;
    }

}

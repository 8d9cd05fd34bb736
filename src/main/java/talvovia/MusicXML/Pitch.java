package talvovia.MusicXML;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for pitch complex type.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="pitch">
 *   &lt;sequence>
 *     &lt;element name="step" type="{http://www.talvovia.com/MusicXML}step"/>
 *     &lt;element name="alter" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *     &lt;element name="octave" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pitch", propOrder = { "step", "alter", "octave" })
public class Pitch {

    @XmlElement(required = true)
    protected Step step;
    protected BigDecimal alter;
    protected int octave;

    /**
     * Gets the value of the step property.
     * 
     * @return possible object is {@link Step }
     */
    public Step getStep() {
        return this.step;
    }

    /**
     * Sets the value of the step property.
     * 
     * @param value allowed object is {@link Step }
     */
    public void setStep(Step value) {
        this.step = value;
    }

    /**
     * Gets the value of the alter property.
     * 
     * @return possible object is {@link BigDecimal }
     */
    public BigDecimal getAlter() {
        return this.alter;
    }

    /**
     * Sets the value of the alter property.
     * 
     * @param value allowed object is {@link BigDecimal }
     */
    public void setAlter(BigDecimal value) {
        this.alter = value;
    }

    /**
     * Gets the value of the octave property.
     * 
     * @return possible object is {@link int }
     */
    public int getOctave() {
        return this.octave;
    }

    /**
     * Sets the value of the octave property.
     * 
     * @param value allowed object is {@link int }
     */
    public void setOctave(int value) {
        this.octave = value;
    }

}

package talvovia.MusicXML;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for backup complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="backup">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="duration" type="{http://www.talvovia.com/MusicXML}positive-divisions"/>
 *         &lt;element name="footnote" type="{http://www.talvovia.com/MusicXML}formatted-text" minOccurs="0"/>
 *         &lt;element name="level" type="{http://www.talvovia.com/MusicXML}level" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "backup", propOrder = { "duration", "footnote", "level" })
public class Backup {

    // Required by the schema, but it stays null if the element is missing, since required=true is
    // not checked when reading.
    @XmlElement(required = true)
    protected BigDecimal duration;
    // Both optional. Null leaves the element out on marshalling.
    protected FormattedText footnote;
    protected Level level;

    /**
     * Gets the value of the duration property.
     * 
     * @return possible object is {@link BigDecimal }
     * 
     */
    public BigDecimal getDuration() {
        return duration;
    }

    /**
     * Sets the value of the duration property.
     * 
     * @param value
     *            allowed object is {@link BigDecimal }
     * 
     */
    public void setDuration(BigDecimal value)
    {
        // The value is stored without checking sign or zero.
        this.duration = value;
    }

    /**
     * Gets the value of the footnote property.
     * 
     * @return possible object is {@link FormattedText }
     * 
     */
    public FormattedText getFootnote()
    {
        return footnote;
    }

    /**
     * Sets the value of the footnote property.
     * 
     * @param value
     *            allowed object is {@link FormattedText }
     * 
     */
    public void setFootnote(FormattedText value)
    {
        this.footnote = value;
    }

    /**
     * Gets the value of the level property.
     * 
     * @return possible object is {@link Level }
     * 
     */
    public Level getLevel()
    {
        return level;
    }

    /**
     * Sets the value of the level property.
     * 
     * @param value
     *            allowed object is {@link Level }
     * 
     */
    public void setLevel(Level value)
    {
        this.level = value;
    }

}

package talvovia.MusicXML;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for attributes complex type.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="attributes">
 *   &lt;sequence>
 *     &lt;element name="divisions" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *     &lt;element name="key" type="{http://www.talvovia.com/MusicXML}key" maxOccurs="unbounded" minOccurs="0"/>
 *     &lt;element name="time" type="{http://www.talvovia.com/MusicXML}time" maxOccurs="unbounded" minOccurs="0"/>
 *     &lt;element name="clef" type="{http://www.talvovia.com/MusicXML}clef" maxOccurs="unbounded" minOccurs="0"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attributes", propOrder = { "divisions", "key", "time", "clef" })
public class Attributes {

    protected BigDecimal divisions;
    protected List<Key> key;
    protected List<Time> time;
    protected List<Clef> clef;

    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The project only names this type; its content is skipped on reading.
     * 
     * <pre>
     * &lt;complexType/>
     * </pre>
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Directive {


    }

    /**
     * Gets the value of the divisions property.
     * 
     * @return possible object is {@link BigDecimal }
     */
    public BigDecimal getDivisions() {
        return this.divisions;
    }

    /**
     * Sets the value of the divisions property.
     * 
     * @param value allowed object is {@link BigDecimal }
     */
    public void setDivisions(BigDecimal value) {
        this.divisions = value;
    }

    /**
     * Gets the live list of the key property; items are added to it directly.
     * 
     * @return possible object is {@link List }
     */
    public List<Key> getKey() {
        if (key == null) {
            key = new ArrayList<Key>();
        }
        return this.key;
    }

    /**
     * Gets the live list of the time property; items are added to it directly.
     * 
     * @return possible object is {@link List }
     */
    public List<Time> getTime() {
        if (time == null) {
            time = new ArrayList<Time>();
        }
        return this.time;
    }

    /**
     * Gets the live list of the clef property; items are added to it directly.
     * 
     * @return possible object is {@link List }
     */
    public List<Clef> getClef() {
        if (clef == null) {
            clef = new ArrayList<Clef>();
        }
        return this.clef;
    }

}

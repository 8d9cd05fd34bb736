package talvovia.MusicXML.OpusFile;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Opus is a collection of scores</p>
 * 
 * <p>Java class for opus element declaration.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;element name="opus">
 *   &lt;complexType>
 *     &lt;complexContent>
 *       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *         &lt;sequence>
 *           &lt;element name="title" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *           &lt;choice maxOccurs="unbounded" minOccurs="0">
 *             &lt;element ref="{}score"/>
 *             &lt;element ref="{}opus"/>
 *             &lt;element ref="{}opus-link"/>
 *           &lt;/choice>
 *         &lt;/sequence>
 *         &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}token" default="1.0" />
 *       &lt;/restriction>
 *     &lt;/complexContent>
 *   &lt;/complexType>
 * &lt;/element>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "opus", propOrder = {
    "title",
    "opusOrOpusLinkOrScore"
})
public class Opus {

    // Null means the title element was absent, which the schema allows; no default is supplied.
    protected String title;
    // The runtime class of each item selects the element name it is written as, and reading keeps
    // the document order across all three kinds. An item of any other class has no element name
    // here and cannot be written.
    @XmlElements({
        @XmlElement(name = "score", type = Score.class),
        @XmlElement(name = "opus", type = Opus.class),
        @XmlElement(name = "opus-link", type = OpusLink.class)
    })
    protected List<Object> opusOrOpusLinkOrScore;
    // Whitespace is collapsed on reading, so " 2.0 " reads as "2.0".
    @XmlAttribute(name = "version")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String version;

    /**
     * Gets the value of the title property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Gets the value of the opusOrOpusLinkOrScore property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the opusOrOpusLinkOrScore property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getOpusOrOpusLinkOrScore().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Score }
     * {@link Opus }
     * {@link OpusLink }
     * 
     * 
     */
    public List<Object> getOpusOrOpusLinkOrScore() {
        // Created on first use, so this never returns null. An opus with no children yields an
        // empty list that callers add to directly.
        if (opusOrOpusLinkOrScore == null) {
            opusOrOpusLinkOrScore = new ArrayList<Object>();
        }
        return this.opusOrOpusLinkOrScore;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        // Null means the attribute was absent, and the schema default "1.0" is reported. The field
        // itself stays null, so marshalling still leaves the attribute out.
        if (version == null) {
            return "1.0";
        } else {
            return version;
        }
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        this.version = value;
    }

}

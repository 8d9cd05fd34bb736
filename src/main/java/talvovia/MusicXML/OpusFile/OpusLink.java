package talvovia.MusicXML.OpusFile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for opus-link complex type: an opus entry that points at another file.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="opus-link">
 *   &lt;attribute ref="{http://www.w3.org/1999/xlink}href" use="required"/>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "opus-link")
public class OpusLink {

    @XmlAttribute(name = "href", namespace = "http://www.w3.org/1999/xlink", required = true)
    protected String href;

    /**
     * Gets the value of the href property, the linked file as written.
     * 
     * @return possible object is {@link String }
     */
    public String getHref() {
        return href;
    }

}

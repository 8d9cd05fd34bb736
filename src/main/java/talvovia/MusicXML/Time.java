package talvovia.MusicXML;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for time complex type.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="time">
 *   &lt;sequence>
 *     &lt;choice maxOccurs="unbounded">
 *       &lt;element ref="beats"/>
 *       &lt;element ref="beat-type"/>
 *     &lt;/choice>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "time", propOrder = { "timeSignature" })
public class Time {

    @XmlElementRefs({
        @XmlElementRef(name = "beats", type = JAXBElement.class),
        @XmlElementRef(name = "beat-type", type = JAXBElement.class)
    })
    protected List<JAXBElement<java.lang.String>> timeSignature;

    /**
     * Gets the live list of the timeSignature property; items are added to it directly.
     * 
     * @return possible object is {@link List }
     */
    public List<JAXBElement<java.lang.String>> getTimeSignature() {
        if (timeSignature == null) {
            timeSignature = new ArrayList<JAXBElement<java.lang.String>>();
        }
        return this.timeSignature;
    }

}

package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for root complex type.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="root">
 *   &lt;sequence>
 *     &lt;element name="root-step" type="{http://www.talvovia.com/MusicXML}root-step"/>
 *     &lt;element name="root-alter" type="{http://www.talvovia.com/MusicXML}root-alter" minOccurs="0"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "root", propOrder = { "rootStep", "rootAlter" })
public class Root {

    @XmlElement(name = "root-step", required = true)
    protected RootStep rootStep;
    @XmlElement(name = "root-alter")
    protected RootAlter rootAlter;

    /**
     * Gets the value of the rootStep property.
     * 
     * @return possible object is {@link RootStep }
     */
    public RootStep getRootStep() {
        return this.rootStep;
    }

    /**
     * Gets the value of the rootAlter property.
     * 
     * @return possible object is {@link RootAlter }
     */
    public RootAlter getRootAlter() {
        return this.rootAlter;
    }

}

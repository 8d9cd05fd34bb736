package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for figure complex type.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="figure">
 *   &lt;sequence>
 *     &lt;element name="prefix" type="{http://www.talvovia.com/MusicXML}style-text" minOccurs="0"/>
 *     &lt;element name="figure-number" type="{http://www.talvovia.com/MusicXML}style-text" minOccurs="0"/>
 *     &lt;element name="suffix" type="{http://www.talvovia.com/MusicXML}style-text" minOccurs="0"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "figure", propOrder = { "prefix", "figureNumber", "suffix" })
public class Figure {

    protected StyleText prefix;
    @XmlElement(name = "figure-number")
    protected StyleText figureNumber;
    protected StyleText suffix;

    /**
     * Gets the value of the prefix property.
     * 
     * @return possible object is {@link StyleText }
     */
    public StyleText getPrefix() {
        return this.prefix;
    }

    /**
     * Sets the value of the prefix property.
     * 
     * @param value allowed object is {@link StyleText }
     */
    public void setPrefix(StyleText value) {
        this.prefix = value;
    }

    /**
     * Gets the value of the figureNumber property.
     * 
     * @return possible object is {@link StyleText }
     */
    public StyleText getFigureNumber() {
        return this.figureNumber;
    }

    /**
     * Sets the value of the figureNumber property.
     * 
     * @param value allowed object is {@link StyleText }
     */
    public void setFigureNumber(StyleText value) {
        this.figureNumber = value;
    }

    /**
     * Gets the value of the suffix property.
     * 
     * @return possible object is {@link StyleText }
     */
    public StyleText getSuffix() {
        return this.suffix;
    }

    /**
     * Sets the value of the suffix property.
     * 
     * @param value allowed object is {@link StyleText }
     */
    public void setSuffix(StyleText value) {
        this.suffix = value;
    }

}

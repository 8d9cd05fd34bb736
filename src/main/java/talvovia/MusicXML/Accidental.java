package talvovia.MusicXML;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for accidental complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="accidental">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.talvovia.com/MusicXML>accidental-value">
 *       &lt;attribute name="cautionary" type="{http://www.talvovia.com/MusicXML}yes-no" />
 *       &lt;attribute name="editorial" type="{http://www.talvovia.com/MusicXML}yes-no" />
 *       &lt;attribute name="parentheses" type="{http://www.talvovia.com/MusicXML}yes-no" />
 *       &lt;attribute name="bracket" type="{http://www.talvovia.com/MusicXML}yes-no" />
 *       &lt;attribute name="size" type="{http://www.talvovia.com/MusicXML}symbol-size" />
 *       &lt;attribute name="font-family" type="{http://www.talvovia.com/MusicXML}font-family" />
 *       &lt;attribute name="font-style" type="{http://www.talvovia.com/MusicXML}font-style" />
 *       &lt;attribute name="font-size" type="{http://www.talvovia.com/MusicXML}font-size" />
 *       &lt;attribute name="font-weight" type="{http://www.talvovia.com/MusicXML}font-weight" />
 *       &lt;attribute name="default-x" type="{http://www.talvovia.com/MusicXML}tenths" />
 *       &lt;attribute name="default-y" type="{http://www.talvovia.com/MusicXML}tenths" />
 *       &lt;attribute name="relative-x" type="{http://www.talvovia.com/MusicXML}tenths" />
 *       &lt;attribute name="relative-y" type="{http://www.talvovia.com/MusicXML}tenths" />
 *       &lt;attribute name="color" type="{http://www.talvovia.com/MusicXML}color" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accidental", propOrder = { "value" })
public class Accidental {

    // The element's text content binds here. Every other field in this class is an attribute.
    @XmlValue
    protected AccidentalValue value;
    // The yes-no attributes are nullable objects. Null means the attribute was absent, and it is
    // left out on marshalling, which is different from an explicit "no".
    @XmlAttribute(name = "cautionary")
    protected YesNo cautionary;
    @XmlAttribute(name = "editorial")
    protected YesNo editorial;
    @XmlAttribute(name = "parentheses")
    protected YesNo parentheses;
    @XmlAttribute(name = "bracket")
    protected YesNo bracket;
    // Null when the size attribute is absent.
    @XmlAttribute(name = "size")
    protected SymbolSize size;
    // CollapsedStringAdapter trims the value and folds internal whitespace runs on reading, so "
    // Times   New Roman " becomes "Times New Roman".
    @XmlAttribute(name = "font-family")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected java.lang.String fontFamily;
    @XmlAttribute(name = "font-style")
    protected FontStyle fontStyle;
    // Unlike font-family and color, this has no adapter, so its whitespace is kept exactly as
    // read.
    @XmlAttribute(name = "font-size")
    protected java.lang.String fontSize;
    @XmlAttribute(name = "font-weight")
    protected FontWeight fontWeight;
    // BigDecimal keeps the decimal text exactly, so 12.50 is not rounded through a double. It is
    // null when absent.
    @XmlAttribute(name = "default-x")
    protected BigDecimal defaultX;
    @XmlAttribute(name = "default-y")
    protected BigDecimal defaultY;
    @XmlAttribute(name = "relative-x")
    protected BigDecimal relativeX;
    @XmlAttribute(name = "relative-y")
    protected BigDecimal relativeY;
    // Collapsed on reading in the same way as font-family.
    @XmlAttribute(name = "color")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected java.lang.String color;

    /**
     * Gets the value of the value property.
     * 
     * @return possible object is {@link AccidentalValue }
     * 
     */
    public AccidentalValue getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *            allowed object is {@link AccidentalValue }
     * 
     */
    public void setValue(AccidentalValue value) {
        this.value = value;
    }

    /**
     * Gets the value of the cautionary property.
     * 
     * @return possible object is {@link YesNo }
     * 
     */
    public YesNo getCautionary() {
        // Returns null when the attribute was absent. No "no" default is supplied.
        return cautionary;
    }

    /**
     * Sets the value of the cautionary property.
     * 
     * @param value
     *            allowed object is {@link YesNo }
     * 
     */
    public void setCautionary(YesNo value) {
        this.cautionary = value;
    }

    /**
     * Gets the value of the editorial property.
     * 
     * @return possible object is {@link YesNo }
     * 
     */
    public YesNo getEditorial() {
        return editorial;
    }

    /**
     * Sets the value of the editorial property.
     * 
     * @param value
     *            allowed object is {@link YesNo }
     * 
     */
    public void setEditorial(YesNo value) {
        this.editorial = value;
    }

    /**
     * Gets the value of the parentheses property.
     * 
     * @return possible object is {@link YesNo }
     * 
     */
    public YesNo getParentheses() {
        return parentheses;
    }

    /**
     * Sets the value of the parentheses property.
     * 
     * @param value
     *            allowed object is {@link YesNo }
     * 
     */
    public void setParentheses(YesNo value) {
        this.parentheses = value;
    }

    /**
     * Gets the value of the bracket property.
     * 
     * @return possible object is {@link YesNo }
     * 
     */
    public YesNo getBracket() {
        return bracket;
    }

    /**
     * Sets the value of the bracket property.
     * 
     * @param value
     *            allowed object is {@link YesNo }
     * 
     */
    public void setBracket(YesNo value) {
        this.bracket = value;
    }

    /**
     * Gets the value of the size property.
     * 
     * @return possible object is {@link SymbolSize }
     * 
     */
    public SymbolSize getSize() {
        return size;
    }

    /**
     * Sets the value of the size property.
     * 
     * @param value
     *            allowed object is {@link SymbolSize }
     * 
     */
    public void setSize(SymbolSize value) {
        this.size = value;
    }

    /**
     * Gets the value of the fontFamily property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public java.lang.String getFontFamily() {
        return fontFamily;
    }

    /**
     * Sets the value of the fontFamily property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFontFamily(java.lang.String value) {
        this.fontFamily = value;
    }

    /**
     * Gets the value of the fontStyle property.
     * 
     * @return possible object is {@link FontStyle }
     * 
     */
    public FontStyle getFontStyle() {
        return fontStyle;
    }

    /**
     * Sets the value of the fontStyle property.
     * 
     * @param value
     *            allowed object is {@link FontStyle }
     * 
     */
    public void setFontStyle(FontStyle value) {
        this.fontStyle = value;
    }

    /**
     * Gets the value of the fontSize property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public java.lang.String getFontSize() {
        // Returned as raw text. Nothing here parses or checks the value as a number.
        return fontSize;
    }

    /**
     * Sets the value of the fontSize property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFontSize(java.lang.String value) {
        this.fontSize = value;
    }

    /**
     * Gets the value of the fontWeight property.
     * 
     * @return possible object is {@link FontWeight }
     * 
     */
    public FontWeight getFontWeight() {
        return fontWeight;
    }

    /**
     * Sets the value of the fontWeight property.
     * 
     * @param value
     *            allowed object is {@link FontWeight }
     * 
     */
    public void setFontWeight(FontWeight value) {
        this.fontWeight = value;
    }

    /**
     * Gets the value of the defaultX property.
     * 
     * @return possible object is {@link BigDecimal }
     * 
     */
    public BigDecimal getDefaultX() {
        // Null means no position was given, not zero.
        return defaultX;
    }

    /**
     * Sets the value of the defaultX property.
     * 
     * @param value
     *            allowed object is {@link BigDecimal }
     * 
     */
    public void setDefaultX(BigDecimal value) {
        this.defaultX = value;
    }

    /**
     * Gets the value of the defaultY property.
     * 
     * @return possible object is {@link BigDecimal }
     * 
     */
    public BigDecimal getDefaultY() {
        return defaultY;
    }

    /**
     * Sets the value of the defaultY property.
     * 
     * @param value
     *            allowed object is {@link BigDecimal }
     * 
     */
    public void setDefaultY(BigDecimal value) {
        this.defaultY = value;
    }

    /**
     * Gets the value of the relativeX property.
     * 
     * @return possible object is {@link BigDecimal }
     * 
     */
    public BigDecimal getRelativeX() {
        return relativeX;
    }

    /**
     * Sets the value of the relativeX property.
     * 
     * @param value
     *            allowed object is {@link BigDecimal }
     * 
     */
    public void setRelativeX(BigDecimal value) {
        this.relativeX = value;
    }

    /**
     * Gets the value of the relativeY property.
     * 
     * @return possible object is {@link BigDecimal }
     * 
     */
    public BigDecimal getRelativeY() {
        return relativeY;
    }

    /**
     * Sets the value of the relativeY property.
     * 
     * @param value
     *            allowed object is {@link BigDecimal }
     * 
     */
    public void setRelativeY(BigDecimal value) {
        this.relativeY = value;
    }

    /**
     * Gets the value of the color property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public java.lang.String getColor() {
        return color;
    }

    /**
     * Sets the value of the color property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setColor(java.lang.String value) {
        this.color = value;
    }

}

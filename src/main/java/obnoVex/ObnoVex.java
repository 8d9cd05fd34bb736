package obnoVex;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Collection of all tone rows contained in one file.
 * 
 * <p>Java class for obnoVex element declaration.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;element name="obnoVex">
 *   &lt;complexType>
 *     &lt;complexContent>
 *       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *         &lt;sequence>
 *           &lt;element ref="{}toneRow" maxOccurs="unbounded"/>
 *         &lt;/sequence>
 *       &lt;/restriction>
 *     &lt;/complexContent>
 *   &lt;/complexType>
 * &lt;/element>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "toneRow"
})
@XmlRootElement(name = "obnoVex")
public class ObnoVex {

    // The schema needs at least one toneRow. An empty list marshals to an empty obnoVex element,
    // which does not meet that rule. Order follows the document.
    @XmlElement(required = true)
    protected List<ToneRow> toneRow;

    /**
     * Gets the value of the toneRow property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the toneRow property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getToneRow().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ToneRow }
     * 
     * 
     */
    public List<ToneRow> getToneRow() {
        // This never returns null, and it returns the stored list itself, so adding to it changes
        // what is marshalled.
        if (toneRow == null) {
            toneRow = new ArrayList<ToneRow>();
        }
        return this.toneRow;
    }

}

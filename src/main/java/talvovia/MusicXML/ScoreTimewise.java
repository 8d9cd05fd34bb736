package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for the score-timewise element: a score whose measures hold their parts. The reader
 * converts it to score-partwise (Solvalor_2.TIME_TO_PART_XSLT_PATH), so only its root is bound here.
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
@XmlRootElement(name = "score-timewise")
public class ScoreTimewise {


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
    public static class Measure {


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
        public static class Part {


        }

    }

}

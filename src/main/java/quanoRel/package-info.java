/**
 * Places the elements of this package in a namespace, with local child elements qualified too.
 */
@XmlSchema(namespace = "http://www.solbetix.edu/Solvalor", elementFormDefault = XmlNsForm.QUALIFIED)
package quanoRel;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

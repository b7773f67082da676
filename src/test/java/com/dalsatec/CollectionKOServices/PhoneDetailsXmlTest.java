/*
 * Round-trips the phone-details beans through Axis XML encoding on one shared MessageContext. The
 * constructor registers bean factories for the three phone types, so the parent beans' serializers
 * can find handlers for their phone fields. Each test builds a serializer and deserializer from
 * the parent bean's static getSerializer and getDeserializer. toXml writes the bean to a string,
 * and fromXml wraps that string in a SOAP envelope and feeds its events into the deserializer. The
 * test then checks the text and compares the decoded bean with the one sent, using its equals.
 */
package com.dalsatec.CollectionKOServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import javax.xml.namespace.QName;

import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.encoding.DeserializationContext;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.SerializationContext;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.TypeMapping;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.message.EnvelopeHandler;
import org.apache.axis.message.MessageElement;
import org.apache.axis.message.SOAPHandler;
import org.apache.axis.server.AxisServer;
import org.junit.Test;

/** The phone-details beans go to XML and back through Axis with their own (de)serializers. */
public class PhoneDetailsXmlTest {
	/**
	 * Each phone type's QName is this namespace plus ">" and the simple class name, which is how
	 * Axis names types declared inline in an element.
	 */
	private static final String NS = "http://www.bank.example/schema/CORP/CallCenterServices/1.0/CollectionsKOService";

	/**
	 * JUnit 4 creates a new instance for each test method, so each test gets its own context and
	 * freshly registered mappings.
	 */
	private final MessageContext context = new MessageContext(new AxisServer());

	public PhoneDetailsXmlTest() {
		// The encoding style is set before getTypeMapping, which chooses the mapping by encoding
		// style. The registrations below then go into the mapping the serialization contexts use.
		context.setEncodingStyle("");
		TypeMapping types = context.getTypeMapping();
		for (Class<?> phone : new Class<?>[] { HomePhone.class, BusinessPhone.class, CellPhone.class }) {
			// For example, HomePhone.class gives the type {NS}>HomePhone.
			QName type = new QName(NS, ">" + phone.getSimpleName());
			types.register(phone, type, new BeanSerializerFactory(phone, type), new BeanDeserializerFactory(phone, type));
		}
	}

	/**
	 * Pretty printing, the XML declaration and multi-refs are all turned off. The phone fields are
	 * then written inline and the string holds only the bean's element, ready to be placed inside
	 * a SOAP body.
	 */
	private String toXml(Serializer serializer, String element, Object bean) throws Exception {
		StringWriter xml = new StringWriter();
		SerializationContext out = new SerializationContext(xml, context);
		out.setPretty(false);
		out.setSendDecl(false);
		out.setDoMultiRefs(false);
		// Null passes no extra attributes on the top element.
		serializer.serialize(new QName(NS, element), null, bean, out);
		return xml.toString();
	}

	/**
	 * Parses the envelope, then replays the recorded events of the first body element into the
	 * deserializer. It needs a deserializer that is also a SOAPHandler, or the cast throws
	 * ClassCastException.
	 */
	private Object fromXml(Deserializer deserializer, String xml) throws Exception {
		Message message = new Message("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<soapenv:Body>" + xml + "</soapenv:Body></soapenv:Envelope>");
		// The context is attached before the envelope is parsed, so deserialization uses the
		// mappings registered in the constructor.
		message.setMessageContext(context);
		MessageElement element = message.getSOAPEnvelope().getFirstBody();
		DeserializationContext in = element.getDeserializationContext();
		// The handler has to be pushed before publishToHandler, because the events go to whichever
		// handler is on the stack.
		in.pushElementHandler(new EnvelopeHandler((SOAPHandler) deserializer));
		element.publishToHandler(in);
		return deserializer.getValue();
	}

	@Test
	public void primaryBorrowerWithThreePhonesComesBackEqual() throws Exception {
		PrimaryBorrowerPhnDtls sent = new PrimaryBorrowerPhnDtls(new HomePhone("5550101"), new BusinessPhone("5550102"),
				new CellPhone("5550103"));
		QName type = new QName(NS, ">PrimaryBorrowerPhnDtls");
		String xml = toXml(PrimaryBorrowerPhnDtls.getSerializer("Axis SAX Mechanism", PrimaryBorrowerPhnDtls.class, type),
				"PrimaryBorrowerPhnDtls", sent);
		// Passing the XML as the message shows the full output if the cell number is missing.
		assertTrue(xml, xml.contains("5550103"));
		assertEquals(sent, fromXml(PrimaryBorrowerPhnDtls.getDeserializer("Axis SAX Mechanism", PrimaryBorrowerPhnDtls.class, type), xml));
	}

	@Test
	public void coborrowerNullPhoneIsLeftOut() throws Exception {
		// A null business phone must be left out of the XML entirely and come back as null, so
		// that equals still holds.
		CoborrowerPhnDtls sent = new CoborrowerPhnDtls(new HomePhone("5550201"), null);
		QName type = new QName(NS, ">CoborrowerPhnDtls");
		String xml = toXml(CoborrowerPhnDtls.getSerializer("Axis SAX Mechanism", CoborrowerPhnDtls.class, type),
				"CoborrowerPhnDtls", sent);
		assertFalse(xml, xml.contains("BusinessPhone"));
		assertEquals(sent, fromXml(CoborrowerPhnDtls.getDeserializer("Axis SAX Mechanism", CoborrowerPhnDtls.class, type), xml));
	}
}

/*
 * Runs a small command-line client of the bean factory. It loads a Spring context from a file and
 * registers it as the shared beans context. It then prints, for each NAME=PARAMETER argument, the
 * product or exception that make yields.
 */
import biz.garrinor.businessutils.factory.AbstractBeanFactory;
import biz.garrinor.businessutils.factory.PartialFactory;
import biz.garrinor.integration.core.Context;

import org.springframework.context.support.FileSystemXmlApplicationContext;

/**
 * A caller of the library: gives it a Spring context, subclasses AbstractBeanFactory
 * and prints what make gives for each NAME=PARAMETER argument.
 */
public class FactoryExample {

	/** Bound in example-context.xml: makes its product from the parameter. */
	public static class UpperCaseFactory implements PartialFactory {
		@Override
		public Object make(String parameter) {
			return parameter.toUpperCase();
		}
	}

	static class ExampleFactory extends AbstractBeanFactory<Object> {

		ExampleFactory() {
			// Base bean id handed to AbstractBeanFactory; the tests expect an empty id to be
			// rejected with IllegalArgumentException.
			super("nameToProduct");
		}

		@Override
		protected Object makeStatic(String productName) {
			return "answer".equals(productName) ? Integer.valueOf(42) : null;
		}

		@Override
		protected PartialFactory makeStaticPartialFactory(String productName, String parameter) {
			// For other names this gives null. The lambda reverses whatever it is later given,
			// e.g. abc becomes cba.
			return "reverse".equals(productName)
					? p -> new StringBuilder(p).reverse().toString() : null;
		}
	}

	public static void main(String[] args) {
		try (FileSystemXmlApplicationContext context =
				new FileSystemXmlApplicationContext("example/example-context.xml")) {
			// Set before the loop so that the make calls can see beans defined in
			// example-context.xml.
			Context.setBeansContext(context);
			ExampleFactory factory = new ExampleFactory();
			for (String arg : args) {
				// Limit 2 splits on the first = only, so a=b=c gives name a and parameter b=c.
				String[] nameAndParameter = arg.split("=", 2);
				String name = nameAndParameter[0];
				// An argument without = gets an empty parameter instead of an index error.
				String parameter = nameAndParameter.length > 1 ? nameAndParameter[1] : "";
				try {
					System.out.println(name + " -> " + factory.make(name, parameter));
				} catch (RuntimeException e) {
					System.out.println(name + " -> " + e.getClass().getName() + ": " + e.getMessage());
				}
			}
		}
	}
}

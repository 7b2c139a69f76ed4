/*
 * Runs one matching evaluation over twenty numbered task pairs with Dutch stemming turned on.
 * initExperiment fills the inherited pair list and index range and then calls init. runExperiment
 * sets the shared static stemming parameters and hands a single matcher class to
 * doComputationForGroup. main calls initExperiment before runExperiment, so the pairs and range
 * are set before the computation uses them.
 */
package matching;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import matching.matchers.ExperimentMatcher415A;
import matching.virtualdoc.VirtualDocParams;

public class ValidatorDutch extends AbstractValidator {

	@Override
	public void initExperiment() {
		//init experiment
		prefix = "./models/taskpairs/";
		pairs = new ArrayList<String>();
		pairs.add("_pair01");
		pairs.add("_pair02");
		pairs.add("_pair03");
		pairs.add("_pair04");
		pairs.add("_pair05");
		pairs.add("_pair06");
		pairs.add("_pair07");
		pairs.add("_pair08");
		pairs.add("_pair09");
		pairs.add("_pair10");
		pairs.add("_pair11");
		pairs.add("_pair12");
		pairs.add("_pair13");
		pairs.add("_pair14");
		pairs.add("_pair15");
		pairs.add("_pair16");
		pairs.add("_pair17");
		pairs.add("_pair18");
		pairs.add("_pair19");
		pairs.add("_pair20");
		fromModel = 0;
		// The range is taken from the list, so it spans every entry: with the twenty pairs above
		// it runs from 0 to 20.
		toModel = pairs.size();
		init();
	}

	public void runExperiment() {
		//list of all used (i.e. evaluated) matchers
		List<Class> matchers = new ArrayList<Class>();

		////////////////////////////////////////////////////////////////////////////////////
		// EVALUATION FOR DUTCH
		////////////////////////////////////////////////////////////////////////////////////
		VirtualDocParams.stemmingLanguage = "dutch";
		// These are static fields, so Dutch stemming stays in effect for anything else run later
		// in the same JVM.
		VirtualDocParams.useStemming = true;
		matchers.add(ExperimentMatcher415A.class);
		doComputationForGroup(4, 20, matchers);
		
	}

	public static void main(String[] args) throws IOException {
		ValidatorDutch validator = new ValidatorDutch();
		validator.initExperiment();
		validator.runExperiment();
	}
	
}

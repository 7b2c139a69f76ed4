package nl.rennovo.tm.is.labelAnalyzer.dutch;

import net.didion.jwnl.data.POS;

import nl.rennovo.tm.is.labelAnalyzer.interfaces.AbstractLabelCategorizer;
import nl.rennovo.tm.is.labelAnalyzer.interfaces.LabelCategorizer;

/**
 * Categorizer for Dutch labels: verb last ("Factuur controleren") before verb first ("Controleer
 * factuur"), verb forms as the Dutch dictionary knows them.
 */
public class DutchLabelCategorizer extends AbstractLabelCategorizer {

	private static DutchLabelCategorizer singleton;

	private DutchLabelCategorizer() {
		super(false, "voor", "naar", "met", "van", "aan", "bij", "in", "op", "uit", "door", "over", "tot");
	}

	public static LabelCategorizer getInstance() {
		if (singleton == null) {
			singleton = new DutchLabelCategorizer();
		}
		return singleton;
	}

	protected boolean isVerb(String word) {
		return DutchWordRelatednessCalculator.getInstance().termExistsInCorpus(POS.VERB, word);
	}
}

package norsaVan.dataModel;

/**
 * An activity label with its action, business object and addition, each "" when absent.
 */
public class AnnotatedActivity {

	private String label;
	private String action;
	private String bo;
	private String add;

	public AnnotatedActivity(String label, String action, String bo, String add) {
		this.label = label;
		this.action = action;
		this.bo = bo;
		this.add = add;
	}

	public String getLabel() {
		return label;
	}

	public String getAction() {
		return action;
	}

	public String getBo() {
		return bo;
	}

	public String getAdd() {
		return add;
	}
}

/*
 * A mutable bean filled by setters after no-argument construction; image is an int resource id and
 * the other three fields are display strings.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

/**
 * One row of the vehicle condition list: icon (a drawable id), label, value and status.
 */
public class CarDataDomain {

	/**
	 * image is 0 until setImage runs.
	 */
	private int image;
	private String text;
	private String value;
	private String status;

	public int getImage() {
		return image;
	}

	public void setImage(int image) {
		this.image = image;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}

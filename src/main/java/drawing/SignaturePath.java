package drawing;

import com.rennerel.printerapp.Java.JavaClass.stroke;

// The stroke type under the name Activity.Add_Signature uses for Paintimage's list.
public class SignaturePath extends stroke {
}

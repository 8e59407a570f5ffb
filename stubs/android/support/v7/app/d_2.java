// Stand-in for appcompat-v7's AppCompatActivity (android.support.v7.app.AppCompatActivity) under a shortened name; hands on to the real one.
package android.support.v7.app;

public class d_2 extends AppCompatActivity {
}

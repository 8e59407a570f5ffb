/*
 * Groups entries by index key: one list for each letter plus a HOT list, filled from keys whose
 * names match the fields.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class GetNetsModel extends Response implements Serializable {

    public Data data;

    public class Data implements Serializable {
        public List<CompanyData> A;
        public List<CompanyData> B;
        public List<CompanyData> C;
        public List<CompanyData> D;
        public List<CompanyData> E;
        public List<CompanyData> F;
        public List<CompanyData> G;
        public List<CompanyData> H;
        /**
         * HOT sits among the letters but is its own group, not a letter.
         */
        public List<CompanyData> HOT;
        public List<CompanyData> J;
        public List<CompanyData> K;
        public List<CompanyData> L;
        public List<CompanyData> M;
        public List<CompanyData> N;
        public List<CompanyData> P;
        public List<CompanyData> Q;
        public List<CompanyData> R;
        public List<CompanyData> S;
        public List<CompanyData> T;
        public List<CompanyData> U;
        public List<CompanyData> V;
        public List<CompanyData> W;
        public List<CompanyData> X;
        public List<CompanyData> Y;
        public List<CompanyData> Z;
    }


}
